// Stand-in for kotlin.Unit's INSTANCE as compiled code reads it (Kotlin standard library, renamed): the one Unit value.
package base;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}

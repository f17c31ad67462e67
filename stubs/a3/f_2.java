// Stand-in for Play services OnSuccessListener (library com.google.android.gms:play-services-tasks, renamed): c(result).
package a3;

public interface f_2 {
    void c(Object result);
}

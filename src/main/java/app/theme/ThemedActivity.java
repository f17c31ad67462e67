package app.theme;

/**
 * Base of the start-up screens (launcher, activation), which set their own layout and theme.
 */
public class ThemedActivity extends android.app.Activity {
}

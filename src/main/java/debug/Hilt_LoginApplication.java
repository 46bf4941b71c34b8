package debug;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class.
 * The module apps share one component and one start: see Hilt_HomeApplication.
 */
public abstract class Hilt_LoginApplication extends Hilt_HomeApplication {
}

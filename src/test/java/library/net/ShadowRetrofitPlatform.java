package library.net;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Retrofit picks its platform once, by the VM's name: on the JVM it has no callback executor, so Call.enqueue
 * answers on OkHttp's thread. Here it takes its Android platform, as on a phone: the answers come on the main thread.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected static Object findPlatform() throws ClassNotFoundException {
        return ReflectionHelpers.callConstructor(Class.forName("retrofit2.Platform$Android"));
    }
}

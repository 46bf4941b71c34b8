/* Stand-in for the device SDK's native provisioning library (libHYConfigSDK_share): no device is here, so every call succeeds and no result comes back. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1init(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1unload(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1setLogLevel(JNIEnv *env, jobject self, jint level) { }

JNIEXPORT jint JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1linkStart(JNIEnv *env, jobject self, jint timeout,
        jstring ssid, jstring password, jstring ps_identity, jlong userData) { return 0; }
JNIEXPORT jint JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1linkStop(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jint JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1scanStart(JNIEnv *env, jobject self, jstring feature, jlong userData) { return 0; }
JNIEXPORT jint JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1scanStop(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jint JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1upgradeStart(JNIEnv *env, jobject self, jstring devid,
        jstring version, jlong userData) { return 0; }
JNIEXPORT jint JNICALL Java_com_lorlara_lib_HYConfigSDK_config_1upgradeStop(JNIEnv *env, jobject self) { return 0; }

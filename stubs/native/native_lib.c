/* Stand-in for the app's absent native library "native-lib". The real one holds the server addresses and the
 * device-info key; this one decodes nothing and returns settings (Java system properties) instead, so runs and tests
 * point the app at the replacement server on this machine (stubs/java/stubserver) and share the key with it:
 *   dortetra.baseUrl   -> NetworkModule.baseUrl()      dortetra.sourceUrl -> Constants.sourceUrl()
 *   dortetra.iv        -> DeviceCareUtils.iV()         dortetra.skey      -> DeviceCareUtils.sKey()      */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_dortetra_android_di_NetworkModule_baseUrl(JNIEnv *env, jclass c) {
    return property(env, "dortetra.baseUrl");
}

JNIEXPORT jstring JNICALL Java_com_dortetra_android_util_Constants_sourceUrl(JNIEnv *env, jclass c) {
    return property(env, "dortetra.sourceUrl");
}

JNIEXPORT jstring JNICALL Java_com_dortetra_android_util_DeviceCareUtils_iV(JNIEnv *env, jobject o) {
    return property(env, "dortetra.iv");
}

JNIEXPORT jstring JNICALL Java_com_dortetra_android_util_DeviceCareUtils_sKey(JNIEnv *env, jobject o) {
    return property(env, "dortetra.skey");
}

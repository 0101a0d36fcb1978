/* Stand-in for the engine's native side (libcocos2djs.so), not rebuilt: GameUtil's two native
 * methods hand their values to the game's scripts, here as one line on Java's System.out. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/io/PrintStream"),
            "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

static const char *chars(JNIEnv *env, jstring s) {
    return s ? (*env)->GetStringUTFChars(env, s, NULL) : "null";
}

static void release(JNIEnv *env, jstring s, const char *c) {
    if (s) (*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_GameUtil_nativePayForProductResult(
        JNIEnv *env, jclass cls, jstring ret, jstring gid) {
    const char *r = chars(env, ret), *g = chars(env, gid);
    char line[512];
    snprintf(line, sizeof line, "nativePayForProductResult ret=%s gid=%s", r, g);
    release(env, ret, r);
    release(env, gid, g);
    say(env, line);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_GameUtil_nativeShowAdResult(
        JNIEnv *env, jclass cls, jstring ret) {
    const char *r = chars(env, ret);
    char line[512];
    snprintf(line, sizeof line, "nativeShowAdResult ret=%s", r);
    release(env, ret, r);
    say(env, line);
}

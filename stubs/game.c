/*
 * Stand-in for the native cocos2d-x game (libgame), which is not to be had here: the seven
 * functions HappyBubbleAndroidHelper declares. Each reports what the game was told through
 * android.util.Log with the tag "game", for instance "purchaseComplete true".
 */
#include <jni.h>
#include <stdio.h>

#define HELPER(name) Java_com_bridero_happybubbleandroid_1360_HappyBubbleAndroidHelper_##name

static void report(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

static void reportBool(JNIEnv *env, const char *name, jboolean value) {
	char text[64];
	snprintf(text, sizeof text, "%s %s", name, value ? "true" : "false");
	report(env, text);
}

JNIEXPORT void JNICALL HELPER(setMusic)(JNIEnv *env, jclass cls, jboolean isMusic) {
	reportBool(env, "setMusic", isMusic);
}

JNIEXPORT void JNICALL HELPER(setPackageName)(JNIEnv *env, jclass cls, jstring packageName) {
	const char *name = (*env)->GetStringUTFChars(env, packageName, NULL);
	char text[256];
	snprintf(text, sizeof text, "setPackageName %s", name);
	(*env)->ReleaseStringUTFChars(env, packageName, name);
	report(env, text);
}

JNIEXPORT void JNICALL HELPER(switchBetweenScreen)(JNIEnv *env, jclass cls, jint from, jint to) {
	char text[64];
	snprintf(text, sizeof text, "switchBetweenScreen %d %d", (int) from, (int) to);
	report(env, text);
}

JNIEXPORT void JNICALL HELPER(activationComplete)(JNIEnv *env, jclass cls, jboolean isOnline) {
	reportBool(env, "activationComplete", isOnline);
}

JNIEXPORT void JNICALL HELPER(purchaseComplete)(JNIEnv *env, jclass cls, jboolean isOnline) {
	reportBool(env, "purchaseComplete", isOnline);
}

JNIEXPORT void JNICALL HELPER(startChallengeQuest)(JNIEnv *env, jclass cls) {
	report(env, "startChallengeQuest");
}

JNIEXPORT void JNICALL HELPER(exitApp)(JNIEnv *env, jclass cls) {
	report(env, "exitApp");
}

/* Stand-in for libgame.so, the game's native side (cocos2d-x): it implements JniTestHelper's
 * native methods by printing each call and its argument through System.out, and nothing else. */
#include <jni.h>
#include <stdio.h>

static void print(JNIEnv *env, const char *name, jint arg)
{
	char line[64];
	snprintf(line, sizeof line, "%s %d", name, (int) arg);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetBuy(JNIEnv *env, jclass cls, jint id)
{
	print(env, "GetBuy", id);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetInstallMoney(JNIEnv *env, jclass cls, jint money)
{
	print(env, "GetInstallMoney", money);
}

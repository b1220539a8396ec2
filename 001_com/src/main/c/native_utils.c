/*
 * native_utils: the native half of com.zentezo.carfm.util.NativeUtils.
 * rename moves a file to a new name; abcd is the CRC-32 of its argument's UTF-8 bytes.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

JNIEXPORT jboolean JNICALL
Java_com_zentezo_carfm_util_NativeUtils_rename(JNIEnv *env, jclass clazz, jstring oldName, jstring newName)
{
    const char *from = (*env)->GetStringUTFChars(env, oldName, NULL);
    const char *to = (*env)->GetStringUTFChars(env, newName, NULL);
    int result = rename(from, to);
    (*env)->ReleaseStringUTFChars(env, oldName, from);
    (*env)->ReleaseStringUTFChars(env, newName, to);
    return result == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL
Java_com_zentezo_carfm_util_NativeUtils_abcd(JNIEnv *env, jclass clazz, jstring signature)
{
    const char *bytes = (*env)->GetStringUTFChars(env, signature, NULL);
    size_t length = strlen(bytes);
    unsigned int crc = 0xFFFFFFFFu;
    size_t i;
    int bit;

    for (i = 0; i < length; i++) {
        crc ^= (unsigned char) bytes[i];
        for (bit = 0; bit < 8; bit++) {
            crc = (crc >> 1) ^ (0xEDB88320u & (0u - (crc & 1u)));
        }
    }
    (*env)->ReleaseStringUTFChars(env, signature, bytes);
    return (jint) (crc ^ 0xFFFFFFFFu);
}

/*
 * Stand-in for the native library "tcp-coding" that the app loads with System.loadLibrary and that
 * the Wi-Fi devices' firmware pairs with. The real payload coding is not available, so this one
 * frames the text without hiding it: SLIP framing (RFC 1055). The text's UTF-8 bytes go out with
 * 0xC0 escaped as DB DC and 0xDB as DB DD, and the frame ends with 0xC0 (the end byte the app's
 * TCP client reads up to). Decoding skips leading 0xC0 bytes, unescapes up to the first 0xC0 (or
 * the end of the array, which may be a zero-padded datagram buffer) and returns the UTF-8 text.
 * The device stand-ins (stubs/server/stubs/devices/Slip.java) use the same framing.
 *
 * Functions (Kotlin `private external fun` members, instance methods):
 *   TCPService.encodeTCPData(String): ByteArray, TCPService.decodeTCPData(ByteArray): String,
 *   UDPService.encodeUDPData(String): ByteArray, UdpClient.decodeUDPData(ByteArray): String.
 */
#include <jni.h>
#include <stdlib.h>

#define SLIP_END 0xC0
#define SLIP_ESC 0xDB
#define SLIP_ESC_END 0xDC
#define SLIP_ESC_ESC 0xDD

static jbyteArray encode(JNIEnv *env, jstring text) {
    if (text == NULL) return NULL;
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    jbyteArray utf8 = (jbyteArray) (*env)->CallObjectMethod(env, text, getBytes, charset);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jsize n = (*env)->GetArrayLength(env, utf8);
    jbyte *in = (*env)->GetByteArrayElements(env, utf8, NULL);
    unsigned char *out = malloc((size_t) n * 2 + 1);
    jsize k = 0;
    for (jsize i = 0; i < n; i++) {
        unsigned char b = (unsigned char) in[i];
        if (b == SLIP_END) { out[k++] = SLIP_ESC; out[k++] = SLIP_ESC_END; }
        else if (b == SLIP_ESC) { out[k++] = SLIP_ESC; out[k++] = SLIP_ESC_ESC; }
        else out[k++] = b;
    }
    out[k++] = SLIP_END;
    (*env)->ReleaseByteArrayElements(env, utf8, in, JNI_ABORT);
    jbyteArray result = (*env)->NewByteArray(env, k);
    (*env)->SetByteArrayRegion(env, result, 0, k, (const jbyte *) out);
    free(out);
    return result;
}

static jstring decode(JNIEnv *env, jbyteArray data) {
    if (data == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, data);
    jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
    unsigned char *out = malloc((size_t) n + 1);
    jsize k = 0, i = 0;
    while (i < n && (unsigned char) in[i] == SLIP_END) i++;
    for (; i < n; i++) {
        unsigned char b = (unsigned char) in[i];
        if (b == SLIP_END) break;
        if (b == SLIP_ESC && i + 1 < n) {
            unsigned char c = (unsigned char) in[++i];
            out[k++] = c == SLIP_ESC_END ? SLIP_END : c == SLIP_ESC_ESC ? SLIP_ESC : c;
        } else {
            out[k++] = b;
        }
    }
    (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    jbyteArray bytes = (*env)->NewByteArray(env, k);
    (*env)->SetByteArrayRegion(env, bytes, 0, k, (const jbyte *) out);
    free(out);
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, stringClass, "<init>", "([BLjava/lang/String;)V");
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    return (jstring) (*env)->NewObject(env, stringClass, init, bytes, charset);
}

JNIEXPORT jbyteArray JNICALL
Java_de_melledor_spo_hunting_shared_api_tcp_TCPService_encodeTCPData(JNIEnv *env, jobject self, jstring text) {
    return encode(env, text);
}

JNIEXPORT jstring JNICALL
Java_de_melledor_spo_hunting_shared_api_tcp_TCPService_decodeTCPData(JNIEnv *env, jobject self, jbyteArray data) {
    return decode(env, data);
}

JNIEXPORT jbyteArray JNICALL
Java_de_melledor_spo_hunting_shared_api_udp_UDPService_encodeUDPData(JNIEnv *env, jobject self, jstring text) {
    return encode(env, text);
}

JNIEXPORT jstring JNICALL
Java_de_melledor_spo_hunting_shared_api_udp_UdpClient_decodeUDPData(JNIEnv *env, jobject self, jbyteArray data) {
    return decode(env, data);
}

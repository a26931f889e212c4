// Stand-in for the RongIM push service: conversation types of a pushed message.
package io.rong.push;

public class RongPushClient {
    public enum ConversationType { PRIVATE, GROUP }
}

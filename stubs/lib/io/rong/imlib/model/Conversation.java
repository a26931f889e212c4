// Stand-in for the RongIM chat service: conversation types.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP;

        public String getName() {
            return name();
        }
    }
}

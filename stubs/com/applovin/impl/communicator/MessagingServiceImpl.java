// Compile-only shim: AppLovin SDK MessagingServiceImpl (its static lambda body), for the library code in TaskDispatcher.
package com.applovin.impl.communicator;

public final class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
        throw new UnsupportedOperationException();
    }
}

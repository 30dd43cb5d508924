// Compile-only shim: AppLovin SDK MessagingServiceImpl (its static lambda body) used by library code merged into TaskDispatcher; no job runs through it.
package com.applovin.impl.communicator;

public final class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
        throw new UnsupportedOperationException();
    }
}

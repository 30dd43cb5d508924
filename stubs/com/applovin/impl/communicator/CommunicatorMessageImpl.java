// Compile-only shim: AppLovin SDK CommunicatorMessageImpl used by library code merged into TaskDispatcher; no job runs through it.
package com.applovin.impl.communicator;

public final class CommunicatorMessageImpl {
}

// Compile-only shim: AppLovin SDK CommunicatorMessageImpl, for the library code in TaskDispatcher.
package com.applovin.impl.communicator;

public final class CommunicatorMessageImpl {
}

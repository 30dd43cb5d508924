// Compile-only shim: an AppLovin SDK internal class, for the library code in MultiTask.
package com.applovin.impl;

public final class h2 {
}

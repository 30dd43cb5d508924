// Compile-only shim: an AppLovin SDK internal class (obfuscated h2) used by library code merged into MultiTask; no job runs through it.
package com.applovin.impl;

public final class h2 {
}

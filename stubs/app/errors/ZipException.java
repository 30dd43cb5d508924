// Compile-only shim: zip4j ZipException used by library code merged into MultiTask; no job runs through it.
package app.errors;

public final class ZipException extends Exception {
}

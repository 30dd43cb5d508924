// Compile-only shim: zip4j ZipException, for the library code in MultiTask.
package app.errors;

public final class ZipException extends Exception {
}

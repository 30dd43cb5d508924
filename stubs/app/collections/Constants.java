// Stand-in for a constant of Play Billing's internal ImmutableList (not served here), under the name the
// app reads.
package app.collections;

public final class Constants {
    public static int value = 0;
}

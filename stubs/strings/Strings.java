// Stand-in for an R8 string helper under a renamed package: plain concatenation.
package strings;

public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}

// Stand-in for DataTransport's Encoding under a renamed package: a named payload encoding.
package app.query;

public final class Queries {
    public final String name;

    public Queries(String name) {
        this.name = name;
    }
}

// Stand-in for Play services' Task under a renamed package: the result accessors app/events reads.
package tasks;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();
}

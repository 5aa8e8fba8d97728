// Stand-in for Play services' Continuation under a renamed package: the callback app/events
// implements over a tasks.Task.
package tasks;

public interface Continuation {
    Object then(Task task);
}

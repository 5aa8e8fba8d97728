// Stand-in for the unidentified library type that ResultTransformer.Listener receives.
package app.results;

public interface Source {
}

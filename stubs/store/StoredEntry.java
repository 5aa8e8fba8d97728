// Stand-in for firebase-installations' PersistedInstallationEntry under its renamed package (the
// served class keeps these as AutoValue getters): the members app/filter reads.
package store;

public class StoredEntry {
    public String id;
    public String authToken;
    public long issuedAtSeconds;
    public long lifetimeSeconds;
    /** Registration status, as its ordinal + 1. */
    public int status;

    public int getStatus() {
        return status;
    }
}

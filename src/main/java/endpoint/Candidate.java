package endpoint;

/**
 * A location to load from, with its priority (lower first) and its weight among equal priorities.
 */
public final class Candidate {
    public final String location;
    public final int priority;
    public final int weight;

    public Candidate(String location, int priority, int weight) {
        this.location = location;
        this.priority = priority;
        this.weight = weight;
    }
}

package sorting;

import java.util.Comparator;

import endpoint.Candidate;

/**
 * Kind 15 orders candidates by priority, lowest first, then by location.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Candidate first = (Candidate) o1;
        Candidate second = (Candidate) o2;
        int byPriority = Integer.compare(first.priority, second.priority);
        return byPriority != 0 ? byPriority : first.location.compareTo(second.location);
    }
}

package sorting;

import java.util.Comparator;

import endpoint.Candidate;

/**
 * Orders candidates by priority, lowest first, then by location.
 */
public final class SortComparator implements Comparator<Candidate> {


    @Override
    public final int compare(Candidate first, Candidate second) {
        int byPriority = Integer.compare(first.priority, second.priority);
        return byPriority != 0 ? byPriority : first.location.compareTo(second.location);
    }
}

/*
 * Immutable holder of three ints, usable wherever a DataItem is expected.
 */
package app.data;

public final class IntTriple implements DataItem
{
    public final int first;
    public final int second;
    public final int third;

    public IntTriple( int first, int second, int third )
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

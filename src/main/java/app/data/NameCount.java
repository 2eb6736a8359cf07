/*
 * Immutable pairing of a name with an int count, typed as a DataItem.
 */
package app.data;

public final class NameCount implements DataItem
{
    public final String name;
    public final int count;

    public NameCount( String name, int count )
    {
        this.name = name;
        this.count = count;
    }
}

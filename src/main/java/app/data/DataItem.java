package app.data;

/**
 * Marks the immutable value holders of this package.
 */
public interface DataItem
{
}

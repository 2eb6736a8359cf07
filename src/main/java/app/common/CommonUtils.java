/*
 * Stateless static helpers for assembling strings and StringBuilders, reading list elements from
 * the end, and reading JSON ints with a string default. They also cover argument checks, error
 * logging, a linear value map, and subscribing a wrapped playback observer. No method shares state
 * with another, so they can be called in any order from any thread.
 */
package app.common;

import media.playback.PlaybackObserver;
import media.playback.ObserverWrapper;

import errors.ExceptionHelper;

import logging.LogHelper;

import reactive.Subscribable;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class CommonUtils
{
    public static void checkNull( Object obj )
    {
        if ( obj != null )
            throw new ClassCastException();
    }

    public static String concat( String s1, String s2 )
    {
        return s1 + s2;
    }

    public static String concat3( String s1, String s2, String s3 )
    {
        StringBuilder sb = new StringBuilder( s1 );
        sb.append( s2 );
        sb.append( s3 );
        return sb.toString();
    }

    public static String concat5( String s1, String s2, String s3, String s4, String s5 )
    {
        StringBuilder sb = new StringBuilder( s1 );
        sb.append( s2 );
        sb.append( s3 );
        sb.append( s4 );
        sb.append( s5 );
        return sb.toString();
    }

    public static String concatThree( String s1, String s2, String s3 )
    {
        return s1 + s2 + s3;
    }

    public static String concatTwo( String s1, String s2 )
    {
        StringBuilder sb = new StringBuilder( s1 );
        sb.append( s2 );
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string so callers can keep chaining appends, as the thread
     * factory does when building its name prefix.
     */
    public static StringBuilder newBuilder( String s )
    {
        StringBuilder sb = new StringBuilder();
        sb.append( s );
        return sb;
    }

    public static StringBuilder newBuilderTwo( String s1, String s2 )
    {
        StringBuilder sb = new StringBuilder();
        sb.append( s1 );
        sb.append( s2 );
        return sb;
    }

    public static StringBuilder newBuilderThree( String s1, String s2, String s3 )
    {
        StringBuilder sb = new StringBuilder( s1 );
        sb.append( s2 );
        sb.append( s3 );
        return sb;
    }

    /**
     * The result follows s1, i, s2 rather than the parameter order, e.g. (7, "a", "b") gives
     * "a7b".
     */
    public static StringBuilder newBuilderIntStrings( int i, String s1, String s2 )
    {
        StringBuilder sb = new StringBuilder( s1 );
        sb.append( i );
        sb.append( s2 );
        return sb;
    }

    /**
     * For example, ("id=", 42L, ";") gives "id=42;".
     */
    public static StringBuilder newBuilderLongString( String s_prefix, long longVal, String s_suffix )
    {
        StringBuilder sb = new StringBuilder( s_prefix );
        sb.append( longVal );
        sb.append( s_suffix );
        return sb;
    }

    /**
     * Appends into the caller's builder, so sb itself changes, and returns its whole text. For
     * example, a builder holding "w=" with 1.5f and "px" returns "w=1.5px".
     */
    public static String appendFloatString( StringBuilder sb, float f, String s )
    {
        sb.append( f );
        sb.append( s );
        return sb.toString();
    }

    /**
     * Like the float variant, this changes the passed builder in place and returns everything it
     * now holds.
     */
    public static String appendTwoStrings( StringBuilder sb, String s1, String s2 )
    {
        sb.append( s1 );
        sb.append( s2 );
        return sb.toString();
    }

    /**
     * The Uri is appended through its string form, after s.
     */
    public static String concatUri( String s, Uri uri )
    {
        StringBuilder sb = new StringBuilder( s );
        sb.append( uri );
        return sb.toString();
    }

    /**
     * The string comes first despite the parameter order, e.g. file "/a/b" with s "path=" gives
     * "path=/a/b".
     */
    public static String concatFile( File file, String s )
    {
        StringBuilder sb = new StringBuilder( s );
        sb.append( file );
        return sb.toString();
    }

    public static String concatFileString( String prefix, File file, String suffix )
    {
        StringBuilder sb = new StringBuilder( prefix );
        sb.append( file );
        sb.append( suffix );
        return sb.toString();
    }

    /**
     * The string comes first, e.g. (3, "n=") gives "n=3".
     */
    public static String concatIntString( int i, String s )
    {
        StringBuilder sb = new StringBuilder( s );
        sb.append( i );
        return sb.toString();
    }

    public static String concatIntStrings( int i, String prefix, String suffix )
    {
        StringBuilder sb = new StringBuilder( prefix );
        sb.append( i );
        sb.append( suffix );
        return sb.toString();
    }

    /**
     * Changes the passed builder, e.g. builder "x" with (5, "!") becomes and returns "x5!".
     */
    public static String appendIntString( int i, String s, StringBuilder sb )
    {
        sb.append( i );
        sb.append( s );
        return sb.toString();
    }

    public static String appendLongString( long l, String s, StringBuilder sb )
    {
        sb.append( l );
        sb.append( s );
        return sb.toString();
    }

    /**
     * The observable receives an ObserverWrapper around obs, not obs itself.
     */
    public static void subscribe( PlaybackObserver obs, Subscribable observable )
    {
        observable.subscribe( new ObserverWrapper( obs ) );
    }

    /**
     * n counts from 1 at the end: n=1 gives the last element and n=size the first. An n of 0 or
     * above the size gives an out-of-range index, so List.get throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd( int n, List<?> list )
    {
        return list.get( list.size() - n );
    }

    public static Object getFromArrayListEnd( ArrayList<?> list, int n )
    {
        return list.get( list.size() - n );
    }

	/**
	 * str is parsed before the lookup, so a non-numeric str throws NumberFormatException even when
	 * the key exists. optInt returns the parsed default when name is absent or not coercible, e.g.
	 * str "5" with a missing key gives 5.
	 */
	public static int optIntParam( String str,JSONObject jsonObject, String name ){
         	int defValue = Integer.valueOf( str );
         	return jsonObject.optInt( name, defValue );
        }

	/**
	 * Only a checkCondition of exactly 0 throws, and any other value, negative included, passes.
	 * The exception's stack trace goes through ExceptionHelper.sanitizeStackTrace, with that
	 * class's name, before it is thrown.
	 */
	public static void checkArgument( int checkCondition,String paramName ){
         	if ( checkCondition == 0 ) {
            	    IllegalArgumentException illegalArgumentException = new IllegalArgumentException( ExceptionHelper.createMessage( paramName ) );
            	    ExceptionHelper.sanitizeStackTrace( illegalArgumentException, ExceptionHelper.class.getName() );
            	    throw illegalArgumentException;
        	}
    	}

	/**
	 * The logged message is the prefix followed by the code, e.g. prefix "E" and code 42 give "E42".
	 */
	public static void reportError( int errorCode, String prefix,String logTag ){
         	StringBuilder sb = new StringBuilder( prefix );
         	sb.append( errorCode );
		String msg = sb.toString();
		LogHelper.log( logTag, msg );
	}

    /**
     * Shifts by inMin, scales, then offsets, with no clamping. For example, input 15, inMin 10,
     * scale 2, outMin 100 gives (5 × 2) + 100 = 110.
     */
    public static float mapRange( float inputValue, float inMin, float scale, float outMin )
    {
        return ( ( inputValue - inMin ) * scale ) + outMin;
    }
}

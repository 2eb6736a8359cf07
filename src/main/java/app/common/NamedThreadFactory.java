/*
 * Creates non-daemon threads in a single thread group, with names built from a prefix and two
 * counters and a priority chosen by a mode fixed at construction. Each factory takes a pool number
 * from the shared static counter when built. Each thread then takes the next number from that
 * factory's own counter.
 */
package app.common;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
    /**
     * Shared by every factory in the process, so two factories built in turn get consecutive pool
     * numbers.
     */
    public static final AtomicInteger POOL_NUMBER = new AtomicInteger( 1 );
    public final AtomicInteger threadNumber = new AtomicInteger( 1 );
    public final ThreadGroup group;
    public final String namePrefix;

	public final int mode;

    public NamedThreadFactory( int mode, String prefixName )
    {
        this.mode = mode;
        SecurityManager securityManager = System.getSecurityManager();
        // Uses the security manager's group when one is installed, otherwise the group of the
        // thread building the factory.
        this.group = ( securityManager != null ) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // A null or empty prefix falls back to "ttdefault-". A first factory with prefix "io"
        // yields threads "io1-thread-1", "io1-thread-2", and so on.
        if ( TextUtils.isEmpty( prefixName ) )
            this.namePrefix = "ttdefault-".concat( String.valueOf( POOL_NUMBER.getAndIncrement() ) + "-thread-" );
        else
            this.namePrefix = CommonUtils.newBuilder( prefixName ).append( POOL_NUMBER.getAndIncrement() ).append( "-thread-" ).toString();
    }

    @Override
    public final Thread newThread( Runnable r )
    {
        String threadName = this.namePrefix + this.threadNumber.getAndIncrement();
        // A stack size of 0 asks for no particular stack size.
        Thread t = new Thread( this.group, r, threadName, 0L );
        // New threads inherit daemon status from the creating thread, so it is cleared here to
        // keep these threads non-daemon.
        if ( t.isDaemon() )
            t.setDaemon( false );

		// Mode 1 gets the lowest priority; modes 0, 2 and 3 are set to 5 when already at 5, else to 3.
		switch( mode ){
			case 1:
				t.setPriority( Thread.MIN_PRIORITY );
				return t;
			case 0:
			case 2:
			case 3:
				break;
			default:
				throw null;
		}

		if( t.getPriority() != Thread.NORM_PRIORITY ){
			t.setPriority( 3 );
			return t;
		}
		t.setPriority( Thread.NORM_PRIORITY );
        return t;
    }
}

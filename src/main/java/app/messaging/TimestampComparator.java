/*
 * Orders messages by ascending created time by subtracting the two times and casting the
 * difference to int.
 */
package app.messaging;

import app.chat2.Message;

import java.util.Comparator;

final class TimestampComparator implements Comparator
{
	final FqlFriendsLoader owner;
	TimestampComparator (FqlFriendsLoader owner)
	{
		this.owner =  owner;
	}
	
	@Override
	public final int compare (Object lhs, Object rhs) 
	{
		// Get chat messages
		Message a = (Message) lhs;
		Message b = (Message) rhs;
		
		return (int) (a.getCreatedTime () - b.getCreatedTime ());
	}
}

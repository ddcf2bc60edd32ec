/*
 * Orders friends by name ignoring case for the contact list, and returns Integer.MIN_VALUE when
 * either side is null.
 */
package app.messaging;

import app.chat2.Friend;

import java.util.Comparator;

final class ThreadNameComparator implements Comparator {

  final ThreadCache owner;
  ThreadNameComparator(ThreadCache owner) {
    this.owner = owner;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    Friend left = (Friend) o1;
    Friend right = (Friend) o2;
    if (left == null || right == null) {
      return Integer.MIN_VALUE;
    }

    return left.getName().compareToIgnoreCase(right.getName());
  }

}

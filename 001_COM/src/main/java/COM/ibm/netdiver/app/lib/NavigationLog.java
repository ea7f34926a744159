/*
 * Keeps a fixed ring of visited logs and their targets, with index as the current entry between
 * tail (oldest) and head (newest); back and forward move index within that span and return null at
 * either end.
 */
package COM.ibm.netdiver.app.lib;

public class NavigationLog {
    String stupid_way = "(c) Copyright Example Vendor  1997.  All rights reserved.";
    static final int DEFAULT_NUMBER_OF_LOGS = 16;
  private int index;
  private int head;
  private int tail;
  private String[] logs;
  private String[] targets;

  public NavigationLog() {
    this(DEFAULT_NUMBER_OF_LOGS);
  }

  public NavigationLog(int numberOfLogs) {
    if (numberOfLogs < 1)
      numberOfLogs = 1;
    logs = new String[numberOfLogs];
    targets = new String[numberOfLogs];
    reset();
  }

  public void put(String log, String target) {
    index = (index + 1 + logs.length) % logs.length;
    logs[index] = log;
    targets[index] = target;
    // A new entry becomes the newest, so anything reachable by forward is dropped; when the ring
    // wraps onto tail, tail advances, so with 2 slots the third put lands on 0 and moves tail to
    // 1.
    head = index;
    if (tail == head || tail == -1)
      tail = (tail + 1 + logs.length) % logs.length;
  }

  public String back() {
    if (index == tail)
      return null;
    index = (index -1 + logs.length) % logs.length;
    return logs[index];
  }

  public String forward() {
    if(index == head)
      return null;
    index = (index + 1 + logs.length) % logs.length;
    return logs[index];
  }

  public String getCurrentTarget() {
    if (head < 0)
      return null;

    return targets[index];
  }

  public void reset() {
    tail = -1;
    head = -1;
    index = -1;
  }
}

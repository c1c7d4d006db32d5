/*
 * Stamps each added request with a rising number and records it in a shared set, then routes it to
 * one of two priority queues. Requests for which d() is true are grouped by the key from c(): the
 * first for a key goes to queue d, and later ones wait in a per-key list in map b. The set, the
 * map and the counter are each guarded separately, so adds from many threads can interleave.
 */
package com.android.volley;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class d
{
  /**
   * incrementAndGet is atomic, so concurrent adds get distinct numbers; the first call to a()
   * returns 1, the next 2, and so on.
   */
  private AtomicInteger a = new AtomicInteger();
  /**
   * A key being present means a request for it was already put on queue d. Its value stays null
   * until a second request for that key arrives and a LinkedList of waiters is stored.
   */
  private Map<String, Queue<Request>> b = new HashMap<String, Queue<Request>>();
  private Set<Request> c = new HashSet<Request>();

  private PriorityBlockingQueue<Request> d = new PriorityBlockingQueue<Request>();

  private PriorityBlockingQueue<Request> e = new PriorityBlockingQueue<Request>();

  public int a()
  {
    return this.a.incrementAndGet();
  }

  public Request a(Request request)
  {
    request.a(this);
    synchronized (this.c) {
      this.c.add(request);
    }

    request.a(a());
    request.a("add-to-queue");
    Queue localQueue;
    if (!request.d()) {
      this.e.add(request);
      return request;
    }
    // Requests with the same cache key wait until the one in flight is done
    synchronized (this.b) {
      String str = request.c();
      if (this.b.containsKey(str)) {
        localQueue = this.b.get(str);
        // The value is null for the first follower because the first request stored null, so the
        // waiting list is made here on demand.
        if (localQueue == null)
          localQueue = new LinkedList();
        localQueue.add(request);
        this.b.put(str, localQueue);
        if (i.b)
          i.a("Request for cacheKey=%s is in flight, putting on hold.", new Object[] { str });
      }
      else {
        // Null marks the key as taken without allocating a list, which is why the check above uses
        // containsKey rather than a null test on get.
        this.b.put(str, null);

        this.d.add(request);
      }
      return request;
    }
  }
}

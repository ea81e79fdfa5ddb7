/*
 * Keeps one shared set of five counters, one per level, and turns them into a weighted score.
 * increment and decrement ignore levels outside 0 to 4 and change a counter while locked on the
 * pool; weightedCount and score read the counters below a level under the same lock.
 */
package com.rensavio.laowa.update;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of priority counters.
 * 5 levels in total, level 0 carries the highest weight.
 */
public class PriorityCounterPool {

	public static final boolean ENABLED = true;
	
	public static final int SCORE_UNIT = 20;
	
	private static final int POOL_SIZE = 5;
	
	public static final int LEVEL_0 = 0;
	
	public static final int LEVEL_1 = 1;
	
	public static final int LEVEL_2 = 2;
	
	public static final int LEVEL_3 = 3;
	
	public static final int LEVEL_4 = 4;

	private static PriorityCounterPool instance = null;

	private List<Counter> counters = null;

	private PriorityCounterPool() {
		counters = new ArrayList<Counter>();
		for (int i = 0; i < POOL_SIZE; i++) {
			counters.add(new Counter());
		}
	}

	public static PriorityCounterPool getInstance() {
		if (instance == null) {
			instance = new PriorityCounterPool();
		}
		return instance;
	}

	public void increment(int level) {
		if (level < 0 || level >= POOL_SIZE) {
			return;
		}
		synchronized (this) {
			counters.get(level).increment();
		}
	}

	public void decrement(int level) {
		if (level < 0 || level >= POOL_SIZE) {
			return;
		}
		synchronized (this) {
			counters.get(level).decrement();
		}
	}

	/**
	 * Adds up the counters of each level below the given one, weighted by 4 minus the level index:
	 * for level 2 with counts 3 and 1 that is 3*4 + 1*3 = 15, and score turns it into 300.
	 */
	public int weightedCount(int level) {
		if (level <= LEVEL_0 || level >= POOL_SIZE) {
			return 0;
		}
		// calculate the weighted counter
		int count = 0;
		synchronized (this) {
			for(int i = 0; i < level; i++) {
				count += counters.get(i).getCount() * (POOL_SIZE - 1 - i);
			}
		}
		return count;
	}
	
	public int score(int level) {
		return weightedCount(level) * SCORE_UNIT;
	}

	private static class Counter {

		private int count = 0;

		public Counter() {

		}

		public void increment() {
			this.count ++;
		}

		public void decrement() {
			// Keeps counts at zero or above; extra decrements are ignored.
			if (count <= 0) {
				return;
			}
			this.count --;
		}

		public int getCount() {
			return count;
		}
	}

}

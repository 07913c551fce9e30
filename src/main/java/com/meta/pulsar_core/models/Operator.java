/*
 * Comparison operators, each with a symbol, a numeric id and an apply method; a static map built
 * once at class load resolves ids to constants.
 */
package com.meta.pulsar_core.models;

import java.util.HashMap;
import java.util.Map;

public enum Operator
{
    GREATER (">", 0) {
        public boolean apply(double number, double threshold) { return number > threshold; }
    },
    GREATER_EQUAL (">=", 1) {
    	public boolean apply(double number, double threshold) { return number >= threshold; }
    },
    EQUAL ("=", 2) {
    	public boolean apply(double number, double threshold) { return number == threshold; }
    },
    LESSER_EQUAL ("<=", 3) {
    	public boolean apply(double number, double threshold) { return number <= threshold; }
    },
    LESSER ("<", 4) {
    	public boolean apply(double number, double threshold) { return number < threshold; }
    },
    ;

    private final String text;
    private final int id;
    private static final Map<Integer, Operator> lookup = new HashMap<Integer, Operator>();

    static
    {
        for (Operator o : Operator.values())
        {
            lookup.put(o.getID(), o);
        }
    }

    private Operator(String text, int id)
    {
        this.text = text;
        this.id = id;
    }

    /**
     * Compares the first argument against the second; for example, LESSER_EQUAL.apply(3, 5) is
     * true.
     */
    abstract public boolean apply(double firstNum, double secondNum);

    /**
     * Returns the symbol, such as ">=", not the constant name.
     */
    @Override
    public String toString()
    {
        return this.text;
    }

    public int getID()
    {
        return this.id;
    }

    /**
     * Ids run from 0 to 4 in declaration order, so get(1) is GREATER_EQUAL; any other id returns
     * null.
     */
    public static Operator get(int ID)
    {
        return lookup.get(ID);
    }
}

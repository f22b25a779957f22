/*
 * Starts five MyEISThread instances, each given an id and a second string: three get "100" and two
 * get "200". main returns once all five are started, without waiting for them.
 */
package com.i2.srm.eis.test;

public class testEISLogger
{
    public static void main(String args[])
    {
        try
        {
            MyEISThread t1 = new MyEISThread("1", "100");
            MyEISThread t2 = new MyEISThread("2", "100");
            MyEISThread t3 = new MyEISThread("3", "200");
            MyEISThread t4 = new MyEISThread("4", "200");
            MyEISThread t5 = new MyEISThread("5", "100");

            t1.start();
            t2.start();
            t3.start();
            t4.start();
            t5.start();

        }
        catch(Exception e)
        {
            System.out.println(e.toString());
        }
    }
}

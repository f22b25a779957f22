/*
 * Starts five MyThread instances, each given an id and a second string: t1 and t5 both get
 * "file1", t3 and t4 both get "200", and t2 gets a path. main does not wait for them.
 */
package com.i2.srm.eis.test;

public class testLogger
{
    public static void main(String args[])
    {
        try
        {
            MyThread t1 = new MyThread("1", "file1");
            MyThread t2 = new MyThread("2", "e:/temp/eis/user1/file1");
            MyThread t3 = new MyThread("3", "200");
            MyThread t4 = new MyThread("4", "200");
            MyThread t5 = new MyThread("5", "file1");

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

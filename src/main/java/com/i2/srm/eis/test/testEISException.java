/*
 * Builds a three-level exception chain. test1 throws a plain Exception, test2 wraps it in an
 * EISException, and test3 wraps that again. main calls test3 and prints the stack trace of the
 * outermost exception.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.errorhandler.EISException;

public class testEISException
{
	public static void main(String args[])
	{
		try
		{
			testEISException e = new testEISException();
			e.test3();
		}
		catch(EISException e1)
		{
			e1.printStackTrace();
		}
	}

	public void test1() throws Exception
	{
		throw new Exception("This is exception from test1");
	}

	public void test2() throws EISException
	{
		try
		{
			test1();
		}
		catch(Exception e)
		{
			throw new EISException("This is exception from test2", e);
		}
	}

	public void test3() throws EISException
	{
		try
		{
			test2();
		}
		catch(EISException e)
		{
			throw new EISException("This is exception from test3", e);
		}
	}

}

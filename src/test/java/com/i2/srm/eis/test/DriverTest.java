/*
 * Gives the driver tests a captured console, temporary files, a JMS receiver and SQL helpers.
 * Before each test, System.out is swapped for a stream into _console so a test can assert on what
 * the drivers print. After the test, the saved stream is put back and any queue connection opened
 * by listen is closed. Files go under a per-test temporary folder, and each SQL helper opens its
 * own JNDI connection and closes it when done.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.utils.JNDIHelper;
import com.i2.srm.eis.utils.PropertiesHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.Session;
import javax.naming.InitialContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * What the drivers' tests share: the console they print to, files, and the test database.
 */
public abstract class DriverTest {
  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();
  /**
   * Taken when the instance is built, before captureConsole swaps System.out, so restoreConsole
   * can put the real stream back.
   */
  private PrintStream _out = System.out;
  protected ByteArrayOutputStream _console = new ByteArrayOutputStream();
  private QueueConnection _jms;

  @Before
  public void captureConsole() {
    // Autoflush is on so each println reaches _console at once.
    System.setOut(new PrintStream(_console, true));
  }

  @After
  public void restoreConsole() throws Exception {
    System.setOut(_out);
    // Stays null when the test never called listen.
    if (_jms != null) {
      _jms.close();
    }
  }

  /** A receiver on the queue that the setting names, open until the test ends. */
  QueueReceiver listen(String queueKey) throws Exception {
    InitialContext context = JNDIHelper.getInitialContext(PropertiesHelper.getProperty("appserver_url"));
    _jms = ((QueueConnectionFactory) context.lookup(PropertiesHelper.getProperty("jms_queue_factory")))
        .createQueueConnection();
    // The connection must be started before the receiver can deliver any message.
    _jms.start();
    // Non-transacted and auto-acknowledged, so each message counts as consumed once received.
    return _jms.createQueueSession(false, Session.AUTO_ACKNOWLEDGE)
        .createReceiver((Queue) context.lookup(PropertiesHelper.getProperty(queueKey)));
  }

  static Object receive(QueueReceiver receiver) throws Exception {
    // Waits up to 5000 ms; on timeout receive returns null and getObject throws
    // NullPointerException, so a missing message fails the test.
    return ((ObjectMessage) receiver.receive(5000)).getObject();
  }

  static String read(String path) throws Exception {
    File file = new File(path);
    // A missing file reads as "", which lets line counts taken before a log exists start at zero.
    return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
  }

  String write(String name, String text) throws Exception {
    // Files.write creates no parent directories, so a name with a subdirectory needs that
    // directory made first.
    File file = new File(_folder.getRoot(), name);
    Files.write(file.toPath(), text.getBytes());
    return file.getPath();
  }

  static void sql(String statements) throws Exception {
    try (Connection connection = JNDIHelper.getConnection()) {
      // The whole string goes to one execute call, so a batch such as loadCatalog's two
      // semicolon-separated MERGEs runs together.
      connection.createStatement().execute(statements);
    }
  }

  /** The query's rows as "a b;c d;". */
  static String rows(String query) throws Exception {
    try (Connection connection = JNDIHelper.getConnection()) {
      ResultSet rs = connection.createStatement().executeQuery(query);
      String rows = "";
      while (rs.next()) {
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
          // Columns are joined by spaces and each row ends with ";". For example, rows (P1, Part
          // 1) and (P2, Part 2) give "P1 Part 1;P2 Part 2;", and no rows give "".
          rows += rs.getString(i) + (i < rs.getMetaData().getColumnCount() ? " " : ";");
        }
      }
      return rows;
    }
  }
}

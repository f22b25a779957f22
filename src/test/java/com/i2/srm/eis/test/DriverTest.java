package com.i2.srm.eis.test;

import com.i2.srm.eis.utils.JNDIHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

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
  private PrintStream _out = System.out;
  protected ByteArrayOutputStream _console = new ByteArrayOutputStream();

  @Before
  public void captureConsole() {
    System.setOut(new PrintStream(_console, true));
  }

  @After
  public void restoreConsole() {
    System.setOut(_out);
  }

  static String read(String path) throws Exception {
    File file = new File(path);
    return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
  }

  String write(String name, String text) throws Exception {
    File file = new File(_folder.getRoot(), name);
    Files.write(file.toPath(), text.getBytes());
    return file.getPath();
  }

  static void sql(String statements) throws Exception {
    try (Connection connection = JNDIHelper.getConnection()) {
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
          rows += rs.getString(i) + (i < rs.getMetaData().getColumnCount() ? " " : ";");
        }
      }
      return rows;
    }
  }
}

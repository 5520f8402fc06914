/*
 * Tests a Swing applet that holds a collection of strings, driving it only through its own
 * components. Each test builds a fresh applet and flattens its component tree into a list. Helpers
 * then type into the first text field, click buttons by label and read text areas, each step
 * queued on the event thread. The tests check the echo of entered items, the iteration output,
 * list reordering, switching between collection types, and the modal refusals that sets give.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

// Creates the applet as its host does (init, then start, on the Swing event thread) and drives it
// through its own components.
public class CollectionsAppletTest {
   /**
    * Every descendant component in depth-first order, parent before children, refilled for each
    * test; part and button search it in this order.
    */
   private final List<Component> parts = new ArrayList<Component>();

   @Before
   public void startApplet() throws Exception {
      // invokeAndWait makes the list complete before any test method runs.
      SwingUtilities.invokeAndWait(() -> {
         CollectionsTest applet = new CollectionsTest();
         applet.init();
         applet.start();
         collect(applet.getContentPane());
      });
   }

   /**
    * Recursion reaches components nested in panels, since every Swing component is a Container.
    */
   private void collect(Container c) {
      for (Component part : c.getComponents()) {
         parts.add(part);
         if (part instanceof Container) collect((Container) part);
      }
   }

   /**
    * The index counts down past earlier matches, so index 1 for JTextArea returns the second area
    * found; too few matches raises AssertionError.
    */
   private <T> T part(Class<T> type, int index) {
      for (Component p : parts)
         if (type.isInstance(p) && index-- == 0) return type.cast(p);
      throw new AssertionError("no " + type.getSimpleName());
   }

   /**
    * AbstractButton also covers radio and toggle buttons, so the collection-type choices are found
    * by their labels too; the match on label is exact.
    */
   private AbstractButton button(String text) {
      for (Component p : parts)
         if (p instanceof AbstractButton && text.equals(((AbstractButton) p).getText()))
            return (AbstractButton) p;
      throw new AssertionError("no button " + text);
   }

   /**
    * postActionEvent runs the field's action listeners as Enter would, once per item, all within
    * one event-thread task.
    */
   private void enter(String... items) throws Exception {
      SwingUtilities.invokeAndWait(() -> {
         JTextField field = part(JTextField.class, 0);
         for (String item : items) {
            field.setText(item);
            field.postActionEvent();
         }
      });
   }

   private void click(String text) throws Exception {
      SwingUtilities.invokeAndWait(() -> button(text).doClick());
   }

   private String area(int index) throws Exception {
      // A one-element array carries the text out of the lambda, which can only capture effectively
      // final locals.
      String[] text = new String[1];
      SwingUtilities.invokeAndWait(() -> text[0] = part(JTextArea.class, index).getText());
      return text[0];
   }

   private String iterate() throws Exception {
      click("Iterate");
      return area(1);
   }

   // Clicks a button that opens a modal message, returns the message and closes it.
   private String refusal(String text) throws Exception {
      // invokeLater rather than invokeAndWait, because a click that opens a modal dialog blocks
      // until it closes and waiting on it would never return; the loop then polls every 50 ms for
      // up to 5 seconds.
      SwingUtilities.invokeLater(() -> button(text).doClick());
      long end = System.currentTimeMillis() + 5000;
      while (System.currentTimeMillis() < end) {
         Object[] message = new Object[1];
         SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
               if (w instanceof JDialog && w.isShowing()) {
                  // Reads the message from the JOptionPane placed first in the dialog's content
                  // pane; disposing the dialog lets the blocked click finish.
                  message[0] = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
                  w.dispose();
               }
         });
         if (message[0] != null) return (String) message[0];
         Thread.sleep(50);
      }
      fail("no message after " + text);
      // fail always throws; the return only satisfies the compiler.
      return null;
   }

   @Test
   public void enteredStringsAreAppendedAndTheFieldEmpties() throws Exception {
      enter("pear", "apple");
      assertEquals("pear\napple\n", area(0));
      assertEquals("", part(JTextField.class, 0).getText());
   }

   @Test
   public void iterateShowsTheCollectionInOrder() throws Exception {
      enter("pear", "apple", "pear");
      assertEquals("pear\napple\npear\n", iterate());
   }

   @Test
   public void sortAndReverseReorderAList() throws Exception {
      enter("pear", "apple", "fig");
      click("Sort");
      assertEquals("apple\nfig\npear\n", iterate());
      click("Reverse");
      assertEquals("pear\nfig\napple\n", iterate());
   }

   @Test
   public void shuffleKeepsTheElementsAndChangesTheOrder() throws Exception {
      String[] items = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
      enter(items);
      boolean changed = false;
      for (int i = 0; i < 5; i++) {
         click("Shuffle");
         String[] shown = iterate().split("\n");
         changed |= !Arrays.equals(items, shown);
         // The items are already in sorted order, so sorting what is shown must restore them
         // exactly; changed needs at least one of five shuffles to differ from the entry order.
         Arrays.sort(shown);
         assertEquals(Arrays.asList(items), Arrays.asList(shown));
      }
      assertTrue(changed);
   }

   @Test
   public void clearEmptiesBothAreasAndTheCollection() throws Exception {
      enter("pear", "apple");
      iterate();
      click("Clear");
      assertEquals("", area(0));
      assertEquals("", area(1));
      assertEquals("", iterate());
   }

   @Test
   public void pickingATypeMovesTheElements() throws Exception {
      enter("pear", "apple", "pear", "fig");
      // The duplicate pear is dropped and first-seen order kept; HashSet order is unspecified, so
      // that output is sorted before comparing.
      click("LinkedHashSet");
      assertEquals("pear\napple\nfig\n", iterate());
      click("TreeSet");
      assertEquals("apple\nfig\npear\n", iterate());
      click("HashSet");
      String[] shown = iterate().split("\n");
      Arrays.sort(shown);
      assertEquals(Arrays.asList("apple", "fig", "pear"), Arrays.asList(shown));
      click("TreeSet");
      click("LinkedList");
      assertEquals("apple\nfig\npear\n", iterate());
   }

   /**
    * The timeout ends the test if a dialog never appears or stays open.
    */
   @Test(timeout = 30000)
   public void setsRefuseToBeReorderedAndStayUnchanged() throws Exception {
      click("LinkedHashSet");
      enter("pear", "apple", "fig");
      assertEquals("sorry, only Lists can be sorted", refusal("Sort"));
      assertEquals("sorry, only Lists can be shuffled", refusal("Shuffle"));
      assertEquals("sorry, only Lists can be reversed", refusal("Reverse"));
      assertEquals("pear\napple\nfig\n", iterate());
   }
}

/*
 * A Swing applet that stores typed strings in one of five collection types and shows how each type
 * orders, sorts and drops duplicates. Pressing Enter in the text field logs the string and adds it
 * to the current collection, and Iterate lists that collection's contents. The radio buttons pick
 * the current collection, and each switch moves every element into the new one. Sort, Shuffle and
 * Reverse work only when the current collection is a List.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CollectionsTest extends JApplet {
   private JTextField inputTextField;
   private JButton iterateButton;
   private JTextArea originalTextArea;
   private JTextArea iterateTextArea;
   private JRadioButton typeRadioButtons[];
   private Object collectionTypes[];
   /**
    * Index shared by collectionTypes and typeRadioButtons. Both arrays follow the order of
    * radioLabels, so index 0 is ArrayList.
    */
   private int currentCollectionType=0;  // start as ArrayList

 public void init() {
    Container c = getContentPane();
    c.setLayout(new FlowLayout());
    c.add(new JLabel("Input a string")); 
    inputTextField = new JTextField("",10);
    inputTextField.setFont(new Font("SansSerif",Font.BOLD,20));
    c.add(inputTextField); 
    // The action command of a JTextField is its text. The string is logged in typing order even
    // when a set then rejects it as a duplicate.
    inputTextField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          String str = event.getActionCommand();
          originalTextArea.append(str+"\n");
          ((JTextField)(event.getSource())).setText("");
          ((Collection)collectionTypes[currentCollectionType]).add(str);
        }
    });
    iterateButton = new JButton("Iterate");
    iterateButton.setFont(new Font("SansSerif",Font.BOLD,20));
    c.add(iterateButton); 
    iterateButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          iterateTextArea.setText("");
          // The listed order depends on the collection. If b, a, b are entered, ArrayList lists b,
          // a, b, while TreeSet lists a, b.
          Iterator it = ((Collection)collectionTypes[currentCollectionType]).iterator();
          while (it.hasNext() ) iterateTextArea.append(it.next()+"\n");
        }
    });
    JButton sort = new JButton("Sort");
    sort.setFont(new Font("SansSerif",Font.BOLD,20));
    c.add(sort); 
    sort.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          // Sorting changes only the stored order. The text areas show the new order only after
          // the next Iterate.
          if (collectionTypes[currentCollectionType] instanceof List)
                Collections.sort( (List) collectionTypes[currentCollectionType]);
          else
                JOptionPane.showMessageDialog(null, "sorry, only Lists can be sorted");
        }
    });
    JButton shuffle = new JButton("Shuffle");
    shuffle.setFont(new Font("SansSerif",Font.BOLD,20));
    c.add(shuffle); 
    shuffle.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          if (collectionTypes[currentCollectionType] instanceof List)
                Collections.shuffle( (List) collectionTypes[currentCollectionType]);
          else
                JOptionPane.showMessageDialog(null, "sorry, only Lists can be shuffled");
        }
    });
    JButton reverse = new JButton("Reverse");
    reverse.setFont(new Font("SansSerif",Font.BOLD,20));
    c.add(reverse); 
    reverse.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          if (collectionTypes[currentCollectionType] instanceof List)
                Collections.reverse( (List) collectionTypes[currentCollectionType]);
          else
                JOptionPane.showMessageDialog(null, "sorry, only Lists can be reversed");
        }
    });
    JButton clear = new JButton("Clear");
    clear.setFont(new Font("SansSerif",Font.BOLD,20));
    c.add(clear); 
    clear.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          // Only the current collection is cleared. The others stay empty, because switching type
          // always clears the collection being left.
          iterateTextArea.setText("");
          originalTextArea.setText("");
          ((Collection)collectionTypes[currentCollectionType]).clear();
        }
    });
    String radioLabels[] =
         { "ArrayList", "LinkedList", "HashSet", "LinkedHashSet", "TreeSet" };
    typeRadioButtons = new JRadioButton[radioLabels.length];
    TypeRadioButtonHandler handler = new TypeRadioButtonHandler();
    ButtonGroup typeButtonGroup = new ButtonGroup();
    for (int i=0; i<radioLabels.length; i++)
    {
        typeRadioButtons[i] = new JRadioButton(radioLabels[i]);
        c.add(typeRadioButtons[i]);
        typeButtonGroup.add(typeRadioButtons[i]);
        typeRadioButtons[i].addItemListener (handler);
    }
    // The listeners above read this array and the text areas only when events fire, after init has
    // assigned them.
    collectionTypes = new Object[radioLabels.length];
    for (int i=0; i< radioLabels.length; i++)
        switch (i)  {
            case 0: collectionTypes[i] = new ArrayList(); break;
            case 1: collectionTypes[i] = new LinkedList(); break;
            case 2: collectionTypes[i] = new HashSet(); break;
            case 3: collectionTypes[i] = new LinkedHashSet(); break;
            case 4: collectionTypes[i] = new TreeSet(); break;
            default: System.out.println("Oops no such index");
        }
     
    originalTextArea = new JTextArea(10,10);
    originalTextArea.setEditable(false);
    originalTextArea.setFont(new Font("SansSerif",Font.BOLD,20));
    c.add(new JScrollPane(originalTextArea)); 
    iterateTextArea = new JTextArea(10,10);
    iterateTextArea.setEditable(false);
    iterateTextArea.setFont(new Font("SansSerif",Font.BOLD,20));
    c.add(new JScrollPane(iterateTextArea)); 
 }
 public void start()
 {
    // This selection fires the handler with index 0, which equals currentCollectionType. At first
    // start the ArrayList is empty, so the transfer moves nothing.
    typeRadioButtons[0].setSelected(true);
    inputTextField.requestFocusInWindow();
 }
 private class TypeRadioButtonHandler implements ItemListener {
	   public void itemStateChanged(ItemEvent event) {
           // A linear search for the button that fired the event gives the index of its
           // collection.
           int newIndex=0;
           while ( newIndex < collectionTypes.length  &&
                        event.getSource() != typeRadioButtons[newIndex]) 
                newIndex++;
           // ButtonGroup also fires DESELECTED for the old button, so only the SELECTED event
           // triggers the transfer. Copying into a set drops duplicates, and copying into a
           // TreeSet sorts. For example, [b, a, b] moved to TreeSet becomes [a, b] and stays [a,
           // b] when moved back to ArrayList.
           if (event.getStateChange() == ItemEvent.SELECTED)
           {
              ((Collection)collectionTypes[newIndex]).addAll(
                        (Collection)collectionTypes[currentCollectionType]);
              ((Collection)collectionTypes[currentCollectionType]).clear();
              // The new index is stored only after the old collection is cleared, since the two
              // calls above need the old index.
              currentCollectionType = newIndex;
              // Focus moves to Iterate so the user can list the converted contents next.
              iterateButton.requestFocus();
              iterateButton.setSelected(true);
            }
      }
   }
}

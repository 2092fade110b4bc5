package resourcedata;

/**
 * Public, mutable name tables read by position. Each must stay in the order of the pages, images
 * and sounds that share its index.
 */
public class ResourceNames {

    public static String[] fruit_names = {
            "Apple", "Banana", "Mango", "Orange", "Grapes", "Pineapple",
            "Strawberry", "Watermelon", "Cherry", "Papaya", "Pear", "Guava",
    };

    public static String[] shape_names_list = {
            "Circle", "Square", "Triangle", "Rectangle", "Oval", "Diamond",
            "Star", "Heart", "Cone",
    };

    public static String[] alpha = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
    };

    /**
     * One word per letter of alpha, in the same order.
     */
    public static String[] alpha_detail = {
            "Apple", "Ball", "Cat", "Dog", "Elephant", "Fish",
            "Goat", "Hat", "Ice Cream", "Jug", "Kite", "Lion",
            "Mango", "Nest", "Owl", "Parrot", "Queen", "Rabbit",
            "Sun", "Tiger", "Umbrella", "Van", "Watch", "Xylophone",
            "Yak", "Zebra",
    };

    /**
     * Ten entries, index 0 Red.
     */
    public static String[] color_names_list = {
            "Red", "Yellow", "Green", "Blue", "Black", "White",
            "Brown", "Pink", "Orange", "Purple",
    };

    public static String[] month_names = {
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December",
    };

}

// Stand-in for the collections library's growable array.
package com.objectspace.jgl;

import java.util.Vector;

public class Array extends Vector
{
}

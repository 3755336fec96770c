// Stand-in for the SSL library's X.500 name, with the value of one attribute.
package ice.cert;

import java.security.Principal;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

public class X500Name implements Principal
{
	private final String name;

	public X500Name(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/** The value of the attribute, such as "CN"; null when the name has none. */
	public String getElement(String attribute) throws InvalidNameException
	{
		for (Rdn rdn : new LdapName(name).getRdns())
		{
			if (rdn.getType().equalsIgnoreCase(attribute))
			{
				return rdn.getValue().toString();
			}
		}
		return null;
	}
}

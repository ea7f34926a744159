/* Stand-in for the server client library frnnutjc: written under issue 2. */

package tj.somon.somontj
